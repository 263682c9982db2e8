package e.k.a;

/** Stand-in: AgentWeb's web creator under its minified name. */
public interface x0 {
}
