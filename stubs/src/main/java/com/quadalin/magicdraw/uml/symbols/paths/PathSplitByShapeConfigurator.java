/* Plain stand-in for the host tool's PathSplitByShapeConfigurator. */
package com.quadalin.magicdraw.uml.symbols.paths;

import com.quadalin.magicdraw.uml.symbols.shapes.ShapeElement;

public interface PathSplitByShapeConfigurator {
    void configure(PathElement pathElement, ShapeElement splittedShape);
}
