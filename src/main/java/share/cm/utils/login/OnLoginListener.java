/*
 * Callback taking a platform and its result map, returning a boolean.
 */
package share.cm.utils.login;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public interface OnLoginListener {
	boolean onLogin(Platform platform, HashMap<String, Object> res);
}
