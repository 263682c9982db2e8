package e.k.a;

/** Stand-in: AgentWeb's JavaScript-interface holder under its minified name. */
public interface m0 {
}
