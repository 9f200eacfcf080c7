/* Plain stand-in for the host tool's DialogTableSettings: a plain holder with no settings used. */
package com.quadalin.dialogtable;

public class DialogTableSettings {
}
