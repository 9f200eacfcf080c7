/* Plain stand-in for the host tool's cache validators: each clears its cache on some change until disposed. */
package com.quadalin.magicdraw.utils;

public interface CacheValidator {
    void dispose();
}
