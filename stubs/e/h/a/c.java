package e.h.a;

import com.chenenyu.router.IRouter;

/** Stand-in router: IRouter under its minified name. */
public interface c extends IRouter {
}
