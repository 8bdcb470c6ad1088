package org.selrizo.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/** Configuration of a named graph of an endpoint */
@Data
@Accessors(chain = true, fluent = true)
public class GraphConfiguration {
  @JsonProperty("uri")
  String uri;
}
