/*
 * Holds a scene code and a ParamsBean of task parameters. toString prints the scene and the params
 * through ParamsBean's own toString.
 */
package com.victor.victorparents.bean;

import java.io.Serializable;

public class JBean implements Serializable {


    /**
     * scene : 13
     */

    public String scene;
    /**
     * Null unless the parsed record holds params; toString then prints params=null.
     */
    public ParamsBean params;

    @Override
    public String toString() {
        return "TestbbBean{" +
                "scene='" + scene + '\'' +
                ", params=" + params +
                '}';
    }



    /**
     * Carries the task parameters: type, task uuid, icon, name and the check and assignment uuids.
     * Its toString prints type, task_uuid, icon and name.
     */
    public static class ParamsBean implements Serializable{


        public String class_user_task_check_uuid;

        public int type;
        public String task_uuid;
        public String icon;
        public String name;
        public String assignment_user_uuid;

        @Override
        public String toString() {
            return "ParamsBean{" +
                    "type=" + type +
                    ", task_uuid='" + task_uuid + '\'' +
                    ", icon='" + icon + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
