/*
 * Tests of the EndpointConfiguration built through the static endpoint factories. They check that
 * duplicate graphs collapse and a name is required, that a copy keeps only name, uri and status
 * under a new id, that uris must be absolute, how the write uri and lock govern add and delete,
 * and a Jackson round trip.
 */
package org.selrizo.configuration;

import static org.junit.Assert.*;
import static org.selrizo.configuration.EndpointConfiguration.endpoint;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class EndpointConfigurationTest {
  static final String URI = "http://example.org/sparql";

  static GraphConfiguration graph (String uri) {
    return new GraphConfiguration ().uri (uri);
  }

  @Test
  public void endpointKeepsEqualGraphsOnceAndNeedsName () {
    // Two of the three graphs share the uri "urn:a", so the expected size is 2.
    assertEquals (2, endpoint ("e", URI, graph ("urn:a"), graph ("urn:b"), graph ("urn:a")).graphs ().size ());
    assertThrows (NullPointerException.class, () -> endpoint (null, URI, graph ("urn:a")));
  }

  @Test
  public void copyKeepsNameUriAndStatusOnly () {
    EndpointConfiguration e = endpoint ("e", URI, graph ("urn:a")).writeUri (URI)
        .status (EndpointConfiguration.Status.system).locked (true);
    EndpointConfiguration copy = endpoint (e);
    assertNotEquals (e.id (), copy.id ());
    // The expected value takes the copy's id, so equality compares everything else, proving
    // graphs, write uri and lock were not copied.
    assertEquals (endpoint ("e", URI).status (EndpointConfiguration.Status.system).id (copy.id ()), copy);
  }

  @Test
  public void urisMustBeAbsolute () {
    EndpointConfiguration e = endpoint ("e", URI);
    // "a b" fails to parse, "sparql" parses but is relative, and null is rejected too.
    for (String bad : new String[] {"a b", "sparql", null}) {
      assertThrows (IllegalArgumentException.class, () -> e.uri (bad));
      assertThrows (IllegalArgumentException.class, () -> e.writeUri (bad));
    }
    e.uri ("http://example.org/read").writeUri ("http://example.org/write");
    assertEquals ("http://example.org/read", e.uri ());
    assertEquals ("http://example.org/write", e.writeUri ());
  }

  @Test
  public void addNeedsWriteUriAndDeleteAlsoUnlocked () {
    EndpointConfiguration e = endpoint ("e", URI);
    assertFalse (e.canAdd () || e.canDelete ());
    e.writeUri (URI);
    assertTrue (e.canAdd () && e.canDelete ());
    e.locked (true);
    assertTrue (e.canAdd ());
    assertFalse (e.canDelete ());
  }

  @Test
  public void jsonRoundTrip () throws Exception {
    ObjectMapper mapper = new ObjectMapper ();
    EndpointConfiguration e = endpoint ("e", URI, graph ("urn:a")).writeUri (URI);
    String json = mapper.writeValueAsString (e);
    // The json is the failure message, so a mismatch shows the JSON text.
    assertTrue (json, json.contains ("\"update uri\":\"" + URI) && json.contains ("\"graph\":[{\"uri\":\"urn:a\"}]"));
    assertEquals (e, mapper.readValue (json, EndpointConfiguration.class));
  }
}
