/*
 * Passes values through unchanged in both directions for classes that JsonTypes.isSimpleType
 * accepts. It is first in both codec lists, so it claims those types before any other codec can.
 */
package app.json.binding;

import app.json.util.JsonTypes;

import java.lang.reflect.Type;

public final class IdentityCodec implements TypedCodec, UntypedCodec {
  @Override
  public Object serialize(Object target) {
    return target;
  }

  @Override
  public Object deserialize(Object target, Type type) {
    return target;
  }

  @Override
  public boolean supports(Class<?> clazz) {
    return JsonTypes.isSimpleType(clazz);
  }
}
