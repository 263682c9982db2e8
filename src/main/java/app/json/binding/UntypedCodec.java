package app.json.binding;

/** Turns an object into plain JSON values: simple values, lists and maps. */
public interface UntypedCodec {
  boolean supports(Class<?> clazz);

  Object serialize(Object target);
}
