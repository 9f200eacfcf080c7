/* Plain stand-in for the host tool's Utilities. */
package com.quadalin.utils;

import java.util.Objects;

public class Utilities {
    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
