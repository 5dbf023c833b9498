package com.selvivan.henner.core.utils;

import android.support.v4.content.FileProvider;

/**
 * The app's files shared under its package's authority ({@code <package>.provider}, used by the
 * attachment picker and the demands), beside the screen name's authority that
 * {@link FileProvider} itself serves: a FileProvider serves one authority each.
 */
public final class PackageFileProvider extends FileProvider {
}
