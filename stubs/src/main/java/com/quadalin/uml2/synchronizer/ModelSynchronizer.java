/* Plain stand-in for the host tool's ModelSynchronizer marker. */
package com.quadalin.uml2.synchronizer;

public interface ModelSynchronizer {
}
