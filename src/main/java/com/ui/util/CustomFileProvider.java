/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behaviour.
 */
package com.ui.util;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {
}
