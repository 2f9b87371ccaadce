/*
 * Handles two JPush callbacks: the result of binding an alias, and a tap on a notification. When
 * binding fails with sequence 0, it calls setAlias again with the stored user's code, up to a
 * retry counter kept on the application object. Any other result marks the alias bound on the
 * shared Observable. When a notification is opened, its extras JSON is parsed in two steps: first
 * the outer map, then the JSON string stored under "extra". handleNotification then picks the
 * target screen from the login state and pushType.
 */
package com.torderix.msx.tyb.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.torderix.msx.tyb.MApplication
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity
import com.torderix.msx.tyb.mvvm.view.activity.MessageActivity
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torderix.msx.tyb.manager.Observable
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.base.utils.LogUtil

class PushMessageService : JPushMessageService() {
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        if(jPushMessage!=null) {
                // A retry reuses sequence 0, so its result comes back through this same check.
                if(jPushMessage.errorCode!=0&&jPushMessage.sequence==0) {
                    // Retry binding the alias a limited number of times
                    if(MApplication.instance.failCount<10) {
                        MApplication.instance.failCount++
                        val userInfo = UserManager.instance.getUserInfo()
                        // If no user info is stored, nothing is sent, but the attempt still counts
                        // toward failCount.
                        userInfo?.let { JPushInterface.setAlias(MApplication.instance,jPushMessage.sequence,it.userCode) }
                    }
                }else {
                    Observable.instance.setAliasBound(true)
                }

        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        if (context != null && message != null) {
            // The extras arrive as a JSON object string, and the value under "extra" is itself a
            // JSON string that is decoded next into a second map.
            val extra: Map<String, String> = Gson().fromJson(
                message.notificationExtras,
                 NotificationExtrasType().type
            )
            // If the inner JSON is malformed or the "extra" key is missing, the result is null.
            // handleNotification then sends the user to MessageActivity.
            val map: Map<String, String>? = try {
                Gson().fromJson<Map<String, String>>(
                    extra["extra"],
                     ExtraMapType().type
                )
            } catch (e: Exception) {
                e.message?.let { LogUtil.error(it) }
                null
            }
            val notificationTitle = message.notificationTitle
            val notificationContent = message.notificationContent
            handleNotification(context,notificationTitle,notificationContent,map)
        }
    }

    private  fun handleNotification(
        context: Context,
        notificationTitle: String,
        notificationContent: String,
        map: Map<String, String>?
    )  {
        try {
            // Routing: a user who is not logged in goes to LoginActivity. A logged-in user with no
            // map goes to MessageActivity. pushType "1" or "2" opens MainActivity, "3" and "4"
            // open WebActivity directly, and any other value opens MessageActivity.
            var intent = if(UserManager.instance.isLogin()) {
               if(map!=null) {
                   when (map["pushType"]) {
                       "1"->{
                           Intent(context, MainActivity::class.java)
                       }
                       "2"->{
                           Intent(context, MainActivity::class.java)
                       }
                       "3"->{
                           // Cases "3" and "4" start WebActivity themselves and return early, so
                           // they skip the title and content bundle below. The only difference
                           // between them is the "?active=1" query added to the travel-records URL
                           // in case "3".
                           try {
                               Intent(context, WebActivity::class.java).also {
                                   it.putExtra("title",context.getString(R.string.journey_list))
                                   it.putExtra("url","${context.getString(R.string.url_travel_records,"https://h5.transit.example/")}?active=1")
                                   it.putExtra("hideToolBar",false)
                                   // FLAG_ACTIVITY_NEW_TASK is required because a service context,
                                   // not an activity, starts this screen.
                                   it.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                   context.startActivity(it)

                               }
                           }catch (e:Exception){
                               e.message?.let { LogUtil.error(it) }
                           }
                           return
                       }
                       "4"->{
                           try {
                               Intent(context, WebActivity::class.java).also {
                                   it.putExtra("title",context.getString(R.string.journey_list))
                                   it.putExtra("url","${context.getString(R.string.url_travel_records,"https://h5.transit.example/")}")
                                   it.putExtra("hideToolBar",false)
                                   it.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                   context.startActivity(it)

                               }
                           }catch (e:Exception){
                               e.message?.let { LogUtil.error(it) }
                           }
                           return
                       }
                       else->{
                           Intent(context, MessageActivity::class.java)
                       }
                   }
               }else{
                   Intent(context, MessageActivity::class.java)
               }
            } else
                Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            // The title and content are forwarded under JPush's key names for the receiving
            // activity to read.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationTitle)
            bundle.putString("cn.jpush.android.ALERT", notificationContent)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Throwable) {
            e.message?.let { LogUtil.error(it) }
        }
    }
    /**
     * These TypeToken subclasses supply Map<String, String> as the generic target type for the two
     * Gson parses.
     */
    class NotificationExtrasType : TypeToken<Map<String, String>>()
    class ExtraMapType: TypeToken<Map<String, String>>()
}
