/*
 * Holds one message as exchanged in JSON, with each field bound to a French key through
 * LoganSquare annotations and filled through its setters by Message$$JsonObjectMapper. equals and
 * hashCode cover every field except the single attachment, so two messages that differ only there
 * are equal. Messages are ordered by issue date through compareTo, which needs this message's date
 * to be set.
 */
package com.selvivan.henner.core.models.messaging;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.selvivan.henner.core.models.contract.Contract;
import com.selvivan.henner.core.utils.converters.LocalDateTimeConverter;

import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDateTime;

/**
 * Classe regroupant les données d'un message
 */
@SuppressLint("ParcelCreator")
@JsonObject
public class Message implements Parcelable, Comparable {

  ///////////////////////////////////////////////////////////////////////////
  // Attributes
  ///////////////////////////////////////////////////////////////////////////

  @JsonField(name = "identifiant")
  private long messageId;

  /**
   * Stays 0 when the JSON lacks the key, as messageId does, because the mapper only calls a setter
   * for keys that are present.
   */
  @JsonField(name = "identifiantMessagePrecedent")
  protected long previousMessageId;

  /**
   * Converted by LocalDateTimeConverter in both directions; compareTo relies on it being non-null.
   */
  @JsonField(name = "dateEmission", typeConverter = LocalDateTimeConverter.class)
  private LocalDateTime issueDate;

  @JsonField(name = "identifiantModele")
  private String templateId;

  @JsonField(name = "codeStatut")
  private String statusCode;

  @JsonField(name = "libelleStatut")
  private String statusLabel;

  @JsonField(name = "emetteur")
  private String sender;

  @JsonField(name = "destinataire")
  private String recipient;

  @JsonField(name = "estLu")
  private boolean read;

  @JsonField(name = "objet")
  protected String subject;

  @JsonField(name = "contenu")
  protected String content;

  /**
   * Kept apart from the attachments list: the mapper sets it from its own key, and nothing here
   * ties it to the list's size.
   */
  @JsonField(name = "avecPiecesJointes")
  protected boolean hasAttachments;

  /**
   * The setter stores the given list itself, so later changes to that list show up in this
   * message.
   */
  @JsonField(name = "piecesJointes")
  protected List<Attachment> attachments;

  @JsonField(name = "contrat")
  private Contract contract;

  /**
   * A single attachment under its own key, separate from the list and left out of equals and
   * hashCode.
   */
  @JsonField(name = "pieceJointe")
  private Attachment attachment;


  ///////////////////////////////////////////////////////////////////////////
  // Constructor
  ///////////////////////////////////////////////////////////////////////////

  public Message() {
  }

  /**
   * Sets only the id; every other field keeps its default of null, false or 0.
   */
  public Message(final long messageId) {
    this.messageId = messageId;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Interface Parcelable
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {

  }

  ///////////////////////////////////////////////////////////////////////////
  // Getters & setters
  ///////////////////////////////////////////////////////////////////////////

  public long getMessageId() {
    return messageId;
  }

  public void setMessageId(final long messageId) {
    this.messageId = messageId;
  }

  public LocalDateTime getIssueDate() {
    return issueDate;
  }

  public void setIssueDate(final LocalDateTime issueDate) {
    this.issueDate = issueDate;
  }

  public String getTemplateId() {
    return templateId;
  }

  public void setTemplateId(final String templateId) {
    this.templateId = templateId;
  }

  public long getPreviousMessageId() {
    return previousMessageId;
  }

  public void setPreviousMessageId(final long previousMessageId) {
    this.previousMessageId = previousMessageId;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(final String subject) {
    this.subject = subject;
  }

  public String getContent() {
    return content;
  }

  public void setContent(final String content) {
    this.content = content;
  }

  public boolean getHasAttachments() {
    return hasAttachments;
  }

  public void setHasAttachments(final boolean hasAttachments) {
    this.hasAttachments = hasAttachments;
  }

  public List<Attachment> getAttachments() {
    return attachments;
  }

  public void setAttachments(final List<Attachment> attachments) {
    this.attachments = attachments;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(final String statusCode) {
    this.statusCode = statusCode;
  }

  public String getStatusLabel() {
    return statusLabel;
  }

  public void setStatusLabel(final String statusLabel) {
    this.statusLabel = statusLabel;
  }

  public String getSender() {
    return sender;
  }

  public void setSender(final String sender) {
    this.sender = sender;
  }

  public String getRecipient() {
    return recipient;
  }

  public void setRecipient(final String recipient) {
    this.recipient = recipient;
  }

  public boolean getRead() {
    return read;
  }

  public void setRead(final boolean read) {
    this.read = read;
  }

  public Contract getContract() {
    return contract;
  }

  public void setContract(final Contract contract) {
    this.contract = contract;
  }

  public Attachment getAttachment() {
    return attachment;
  }

  public void setAttachment(final Attachment attachment) {
    this.attachment = attachment;
  }

  ///////////////////////////////////////////////////////////////////////////
  // equals / hashCode
  ///////////////////////////////////////////////////////////////////////////

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
    // Message.
    if (o == null || getClass() != o.getClass()) return false;
    Message message = (Message) o;
    return messageId == message.messageId &&
           previousMessageId == message.previousMessageId &&
           Objects.equals(templateId, message.templateId) &&
           hasAttachments == message.hasAttachments &&
           read == message.read &&
           Objects.equals(issueDate, message.issueDate) &&
           Objects.equals(statusCode, message.statusCode) &&
           Objects.equals(statusLabel, message.statusLabel) &&
           Objects.equals(sender, message.sender) &&
           Objects.equals(recipient, message.recipient) &&
           Objects.equals(subject, message.subject) &&
           Objects.equals(content, message.content) &&
           Objects.equals(attachments, message.attachments) &&
           Objects.equals(contract, message.contract);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal messages get equal hash codes. The
    // attachments list is hashed by its own hashCode, which depends on its elements.
    return Objects.hash(messageId, previousMessageId, issueDate, templateId,
        statusCode, statusLabel, sender, recipient, subject, content, hasAttachments,
        attachments, read, contract);
  }

  @Override
  public int compareTo(final Object other) {
    // The raw Comparable type lets any object in; one that is not a Message throws
    // ClassCastException at the cast.
    return compareByIssueDate((Message) other);
  }

  public int compareByIssueDate(final Message other) {
    // Earlier dates sort first. A null issue date on this message throws NullPointerException.
    return this.issueDate.compareTo(other.getIssueDate());
  }
}
