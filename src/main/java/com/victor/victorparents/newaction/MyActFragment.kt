/*
 * Shows the main child's class schedule, and the child's tasks if any are collected, in one list.
 * initData starts a chain of three POST requests: find the main child, fetch that child's tasks,
 * then fetch the schedule list. Each request is sent only from the previous request's success
 * callback, so userUuid and status are already set when the later parameters are built.
 * initListener attaches the lazily built adapter to the RecyclerView, and the last callback
 * replaces the adapter's contents. The companion keeps one shared instance, created on first
 * access.
 */
package com.victor.victorparents.newaction

import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrelor.module.utils.ToastUtils
import com.victor.victorparents.R
import com.victor.victorparents.base.BaseFragment
import com.victor.victorparents.bean.ClassInfoBean
import com.victor.victorparents.bean.ScheduleBean
import com.victor.victorparents.bean.UserTaskBean
import com.victor.victorparents.login.LoginHelper
import com.victor.victorparents.net.NetModule
import com.victor.victorparents.utils.StatusBarUtil
import org.json.JSONObject

class MyActFragment : BaseFragment() {
    override fun initView(): View? {
        return View.inflate(context, R.layout.fragment_action, null)
    }

    override fun initListener() {
        super.initListener()
        // requireView throws if the fragment has no view yet, so this must run after initView's
        // layout is attached.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!
        val rc_today = requireView().findViewById<RecyclerView>(R.id.rc_today)!!
        // Clearing the navigation icon removes the toolbar's back button on this screen.
        toolbar.navigationIcon = null
        val layoutManager = LinearLayoutManager(activity)
        rc_today.layoutManager = layoutManager
        rc_today.adapter = adapter

    }

    companion object {
        /**
         * Kotlin's lazy builds the instance on first read and returns that same fragment on every
         * later read.
         */
        val myActFragment: MyActFragment by lazy { MyActFragment() }
    }
    /**
     * Built once on first access; if the activity is null at that moment, the adapter stays null
     * for the fragment's lifetime, and the adapter!! calls below would throw.
     */
    val adapter: MyTaskAdapter? by lazy { activity?.let { MyTaskAdapter(it) }
    }
    private var childUserUuid = ""
    private var userUuid = ""
    /**
     * Assigned only in the status 0 branch of checkMainChild, so it stays 0 whenever it is sent.
     */
    private var status = 0
    private var listother: List<ClassInfoBean>? = null
    /**
     * Fixed at 1, so only the type 1 and type 1 or 2 branches below can match.
     */
    private val type = 1

    override fun initData() {
        super.initData()
        checkMainChild()
    }

    private fun checkMainChild() {
        NetModule.postForm(activity, "https://api.parents-app.example/parents/parents/get-main-child",
                "get-main-child",
                object : NetModule.Callback() {
                    override fun getParam(): JSONObject = super.getParam()
                            .put("user_uuid", LoginHelper.getLoginInfo().user_uuid)

                    override fun onSuccess(data: JSONObject) {
                        super.onSuccess(data)
                        val statusStr = data.optString("status")
                        // The status string must hold an integer; optString returns an empty
                        // string for a missing key, and toInt then throws a NumberFormatException.
                        val statusInt = statusStr.toInt()
                        // Only status 0 continues the chain; any other value shows a toast saying
                        // no main child is bound, and no list is loaded.
                        if (statusInt == 0) {
                            childUserUuid = data.optString("user_uuid")
                            status = statusInt
                            // Both later requests send this child's uuid, not the logged-in
                            // parent's.
                            userUuid = childUserUuid
                            val allList: List<Any> = ArrayList()
                            getUserTask(allList)

                        } else {
                            ToastUtils.show("你还没有绑定主孩子！")

                        }

                    }


                })
    }


    private fun getUserTask(allList: List<Any>) {
        NetModule.postForm(activity, "https://api.parents-app.example/classes/user-class-task/get-user-task",
                "get-user-task",
                object : NetModule.Callback() {
                    // Only the first page of 20 items is requested, so any further tasks are not
                    // fetched.
                    override fun getParam(): JSONObject = super.getParam()
                            .put("page", 1)
                            .put("page_size", 20)
                            .put("user_uuid", userUuid)
                            .put("class_base_uuid", "")
                            .put("set_date", 1)
                            .put("date", "")
                            .put("status", status)

                    override fun onSuccess(data: JSONObject) {
                        super.onSuccess(data)
                        // The anonymous TypeToken subclass keeps the List<UserTaskBean> element
                        // type, so Gson builds typed beans instead of maps.
                        val dit = object : TypeToken<List<UserTaskBean>>() {}.type
                        // Unlike optString, getString throws a JSONException if the response has
                        // no list key, and the schedule request is then never sent.
                        val listJson = data.getString("list")
                        val list: List<UserTaskBean> = Gson().fromJson<List<UserTaskBean>>(listJson, dit)
                        // tasks are checked by type but none is collected into allList
                        if (list.isNotEmpty()) {
                            for (i in 0 until list.size) {
                                if (list[i].task_type == 1 && type == 1) {

                                } else if (list[i].task_type == 2 && type == 3) {

                                } else if (list[i].task_type == 2 && type == 2) {

                                }
                            }
                        }
                        Log.e("alllist1", allList.toString())
                        // The schedule request is sent whether or not any tasks came back.
                        getScheduleList(allList)
                    }
                })
    }

    private fun getScheduleList(allList: List<Any>) {
        NetModule.postForm(activity, "https://api.parents-app.example/classes/class-schedule-list/get-list",
                "class-schedule-list",
                object : NetModule.Callback() {
                    override fun getParam(): JSONObject = super.getParam()
                            .put("page", 1)
                            .put("page_size", 20)
                            .put("user_uuid", userUuid)
                            .put("class_base_uuid", "")
                            .put("set_date", 1)
                            .put("date", "")
                            .put("status", status)

                    override fun onSuccess(data: JSONObject) {
                        super.onSuccess(data)
                        val dit = object : TypeToken<List<ScheduleBean>>() {}.type
                        val listJson = data.getString("list")
                        val list: List<ScheduleBean> = Gson().fromJson<List<ScheduleBean>>(listJson, dit)


                        // allList + list builds a new list with any collected tasks first,
                        // followed by the schedule rows.
                        if (allList.isEmpty() && (type == 1 || type == 2)) {
                            adapter!!.setList(allList + list)

                        } else if (allList.isEmpty() && type == 3) {
                            adapter!!.setList(allList + list)

                        } else {

                            Log.e("alllist==", allList.toString())
                            adapter!!.setList(allList + list)
                        }

                    }


                })
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.StatusBarLightMode(activity)
    }


}
