/* Plain stand-in for the host tool's InternalApi annotation. */
package com.quadalin.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
    String reason();
}
