/*
 * Registers an ActivityProvider with the router under the /login/twitter path, so other code can
 * look it up by that path.
 */
package login

import android.app.Activity
import android.content.Context

import com.hm.hrouter.facade.annotation.Route

import app.analysis.ActivityProvider

/*
 * 类::TwitterLoginManager 推特（Twitter）登录
 *
 */

@Route(path="/login/twitter")
class TwitterLoginRoute : ActivityProvider{
    private val tag: String = "TwitterLoginManager"
    override fun init(context: Context?) {
    }

    override fun enterMain(activity: Activity) {}
}
