package org.selrizo.common;

import java.net.URI;
import java.net.URISyntaxException;

/** Checks of configuration values */
public class GradeUtils {
  /** Throws IllegalArgumentException unless the uri is absolute */
  public static void validUri (String what, String uri) {
    try {
      if (uri != null && new URI (uri).isAbsolute ()) return;
    } catch (URISyntaxException e) {
    }
    throw new IllegalArgumentException ("invalid " + what + ": " + uri);
  }
}
