package app.json.binding;

/** Stand-in for the Alipay SDK's JSON binding (an SDK internal): turns an object into plain JSON values: simple values, lists and maps. */
public interface UntypedCodec {
  boolean supports(Class<?> clazz);

  Object serialize(Object target);
}
