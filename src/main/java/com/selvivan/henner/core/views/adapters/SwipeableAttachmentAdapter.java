/*
 * Swipeable RecyclerView adapter for attachment cards. It inflates one header card and swipeable
 * item cards, and passes the inherited context to each holder. bindItem has an empty body, so
 * starting a swipe only calls it and changes no view.
 */
package com.selvivan.henner.core.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selvivan.henner.core.R;
import com.selvivan.henner.core.views.cards.AttachmentEmptyViewHolder;
import com.selvivan.henner.core.views.cards.AttachmentItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;

import java.util.List;

public class SwipeableAttachmentAdapter extends SwipeableAdapter
    implements SwipeableItemAdapter {

  public SwipeableAttachmentAdapter(final Context context, final List items) {
    super(context, items, 2);

  }

  @Override
  public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
    return inflateItem(parent);
  }

  @Override
  public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent) {
    return inflateHeader(parent);
  }

  /**
   * Left empty, so nothing is bound when onSwipeItemStarted calls it.
   */
  public void bindItem(AbstractSwipeableItemViewHolder holder, int position) {

  }

  @Override
  public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
    bindItem((AbstractSwipeableItemViewHolder) holder, position);
  }

  /**
   * The holder receives the inherited context together with the inflated header layout.
   */
  public AttachmentEmptyViewHolder inflateHeader(ViewGroup parent) {
    return new AttachmentEmptyViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.attachment_cardview_header, parent, false), context);
  }

  public AttachmentItemViewHolder inflateItem(ViewGroup parent) {
    return new AttachmentItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.attachments_cardview_swipeable, parent, false), context);
  }

}
