/*
 * Holds server_type and name beside server_type_id and server_type_name, all strings.
 */
package org.renrenia.tianliapplication.bean;

public class serverTypeInfo {
        public String server_type;
        public String name;
        public String server_type_id;
        public String server_type_name;
}
