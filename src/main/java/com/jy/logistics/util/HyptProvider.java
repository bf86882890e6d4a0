package com.jy.logistics.util;

import androidx.core.content.FileProvider;

/**
 * 继承FileProvider
 */
public class HyptProvider extends FileProvider {
}
