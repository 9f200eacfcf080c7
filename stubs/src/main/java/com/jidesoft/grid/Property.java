/* Plain stand-in for the host table library's Property: a row of a property table. */
package com.jidesoft.grid;

public abstract class Property {
}
