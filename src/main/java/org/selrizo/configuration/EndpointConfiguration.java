/*
 * Holds the settings of a named SPARQL endpoint: id, read uri, optional write uri, graphs, status
 * and lock flag. Lombok generates fluent, chainable accessors, and Jackson maps each field to its
 * JSON key. The static endpoint factories build instances. The hand-written uri and writeUri
 * setters check their input through GradeUtils before assigning it.
 */
package org.selrizo.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import lombok.Data;
import lombok.NonNull;
import lombok.experimental.Accessors;

import org.selrizo.common.GradeUtils;

/** Configuration of a named sparql endpoint */
@Data
@Accessors(chain = true, fluent = true)
public class EndpointConfiguration {
  public static enum Status {
    system, data
  }

  /** Create a named endpoint configuration with the given graphs */
  public static EndpointConfiguration endpoint (
      String name, String readUri, GraphConfiguration... graphs) {
    EndpointConfiguration config = endpoint (name, readUri);
    // Graphs go into a HashSet, so any that are equal to each other collapse to one entry.
    config.graphs.addAll (Arrays.asList (graphs));
    return config;
  }

  public static EndpointConfiguration endpoint (EndpointConfiguration endpoint) {
    // The copy keeps name, read uri and status, but gets a fresh id, no write uri, no graphs and
    // locked false.
    EndpointConfiguration config = endpoint (endpoint.name (), endpoint.uri ());
    config.status (endpoint.status ());
    return config;
  }

  public EndpointConfiguration writeUri (String uri) {
    GradeUtils.validUri ("write uri", uri);
    this.writeUri = uri;
    return this;
  }

  public boolean canAdd () {
    // An empty write uri counts as absent, so "" gives false.
    return writeUri != null && !writeUri.isEmpty ();
  }

  public boolean canDelete () {
    // Deleting needs a write uri and an unlocked endpoint; a set write uri with locked true gives
    // false.
    return canAdd () && !locked;
  }

  public EndpointConfiguration uri (String uri) {
    GradeUtils.validUri ("read uri", uri);
    this.uri = uri;
    return this;
  }

  public EndpointConfiguration () {}

  private EndpointConfiguration (@NonNull String name, @NonNull String uri) {
    this.name = name;
    this.uri = uri;
  }

  public static EndpointConfiguration endpoint (@NonNull String name, @NonNull String uri) {
    return new EndpointConfiguration (name, uri);
  }

  @JsonProperty("id")
  private @NonNull String id = UUID.randomUUID ().toString ();
  @JsonProperty("name")
  private @NonNull String name;
  @JsonProperty("uri")
  @NonNull String uri;
  @JsonProperty("update uri")
  String writeUri;
  @JsonProperty("graph")
  Set<GraphConfiguration> graphs = new HashSet<> ();
  @JsonProperty("status")
  Status status = Status.data;
  @JsonProperty("locked")
  boolean locked = false;
}
