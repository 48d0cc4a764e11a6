/*
 * Holds the detail of one study task as plain mutable data: status and message wrap a DataBean
 * that carries the task's own fields plus a finish_record_list, whose FinishRecordListBean entries
 * each carry an album_list of AlbumListBean file entries. Data moves only through getters that
 * return the stored reference and setters that replace it, with no validation, copying or derived
 * values. Times are kept as Strings, so any parsing or ordering happens outside these classes. No
 * constructors are declared, so each class gets the implicit public no-argument one, and the
 * static nested classes can be built on their own.
 */
package com.evlefen.bean;

import java.util.List;

public class TaskDetailBean {

    /**
     * Null until setData runs; callers must check it before reaching into the nested fields.
     */
    private DataBean data;
    private String message;
    /**
     * Starts at 0 when never set, so an unset status cannot be told from a 0 that was actually
     * stored.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds task fields such as name, image, info, points, cycle and counts side by side with
     * child_name, grade_name, member_nick and similar fields; all are flat siblings and nothing in
     * code ties one to another.
     */
    public static class DataBean {
        /**
         * create_time, start_time and end_time are raw Strings; comparing them as text gives time
         * order only if whatever sets them uses a fixed-width, most-significant-first format,
         * which this class does not enforce.
         */
        private String create_time;
        private String end_time;
        private String finish_desc;
        /**
         * Independent of finish_record_list: the class never sets finish_count from the list size,
         * so the two can disagree if either is changed alone.
         */
        private int finish_count;
        private String study_task_img;
        private String study_task_info;
        /**
         * study_tasks_child_id and study_tasks_id are separate ints; neither is checked against
         * the other, and both default to 0.
         */
        private int study_tasks_child_id;
        private String grade_name;
        private String member_head;
        private String class_name;
        private int study_tasks_id;
        private String child_name;
        private int integral_cycle;
        private String institution_name;
        private int integral_type_point;
        private String integral_type_position;
        private String integral_type_name;
        private int integral_type_count;
        private String start_time;
        private String member_nick;
        private String study_task_name;
        /**
         * Returned by reference from getFinish_record_list, so adding or removing records through
         * the returned list alters this bean; if never set it is null, not empty, so loops over it
         * need a null check.
         */
        private List<FinishRecordListBean> finish_record_list;

        public int getFinish_count() {
            return finish_count;
        }

        public void setFinish_count(int finish_count) {
            this.finish_count = finish_count;
        }

        public String getStudy_task_info() {
            return study_task_info;
        }

        public void setStudy_task_info(String study_task_info) {
            this.study_task_info = study_task_info;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getStudy_tasks_child_id() {
            return study_tasks_child_id;
        }

        public void setStudy_tasks_child_id(int study_tasks_child_id) {
            this.study_tasks_child_id = study_tasks_child_id;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIntegral_type_position() {
            return integral_type_position;
        }

        public void setIntegral_type_position(String integral_type_position) {
            this.integral_type_position = integral_type_position;
        }

        public String getStudy_task_img() {
            return study_task_img;
        }

        public void setStudy_task_img(String study_task_img) {
            this.study_task_img = study_task_img;
        }

        public String getChild_name() {
            return child_name;
        }

        public void setChild_name(String child_name) {
            this.child_name = child_name;
        }

        public int getIntegral_cycle() {
            return integral_cycle;
        }

        public void setIntegral_cycle(int integral_cycle) {
            this.integral_cycle = integral_cycle;
        }

        public String getInstitution_name() {
            return institution_name;
        }

        public void setInstitution_name(String institution_name) {
            this.institution_name = institution_name;
        }

        public String getFinish_desc() {
            return finish_desc;
        }

        public void setFinish_desc(String finish_desc) {
            this.finish_desc = finish_desc;
        }

        public int getIntegral_type_count() {
            return integral_type_count;
        }

        public void setIntegral_type_count(int integral_type_count) {
            this.integral_type_count = integral_type_count;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getIntegral_type_name() {
            return integral_type_name;
        }

        public void setIntegral_type_name(String integral_type_name) {
            this.integral_type_name = integral_type_name;
        }

        public String getMember_nick() {
            return member_nick;
        }

        public void setMember_nick(String member_nick) {
            this.member_nick = member_nick;
        }

        public int getIntegral_type_point() {
            return integral_type_point;
        }

        public void setIntegral_type_point(int integral_type_point) {
            this.integral_type_point = integral_type_point;
        }

        public String getStudy_task_name() {
            return study_task_name;
        }

        public void setStudy_task_name(String study_task_name) {
            this.study_task_name = study_task_name;
        }

        public String getMember_head() {
            return member_head;
        }

        public void setMember_head(String member_head) {
            this.member_head = member_head;
        }

        public int getStudy_tasks_id() {
            return study_tasks_id;
        }

        public void setStudy_tasks_id(int study_tasks_id) {
            this.study_tasks_id = study_tasks_id;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }


        public List<FinishRecordListBean> getFinish_record_list() {
            return finish_record_list;
        }

        public void setFinish_record_list(List<FinishRecordListBean> finish_record_list) {
            this.finish_record_list = finish_record_list;
        }

        /**
         * One entry of finish_record_list; it repeats child_name, institution_name, grade_name,
         * class_name, member_nick and member_head from the enclosing DataBean as separate fields,
         * so each record can hold values different from its parent's.
         */
        public static class FinishRecordListBean {
            private String child_name;
            private String institution_name;
            private String grade_name;
            private String class_name;
            /**
             * An int that defaults to 0 when unset, like study_tasks_child_record_id below.
             */
            private int finish_member_id;
            private String member_nick;
            private String study_tasks_child_record_desc;
            private String member_head;
            private int study_tasks_child_record_id;
            /**
             * Like the parent's times, finish_time is an unparsed String.
             */
            private String finish_time;
            /**
             * Shared by reference like the other lists; a null album_list and an empty one are
             * different states that readers must both handle.
             */
            private List<AlbumListBean> album_list;

            public int getStudy_tasks_child_record_id() {
                return study_tasks_child_record_id;
            }

            public void setStudy_tasks_child_record_id(int study_tasks_child_record_id) {
                this.study_tasks_child_record_id = study_tasks_child_record_id;
            }

            public String getMember_nick() {
                return member_nick;
            }

            public void setMember_nick(String member_nick) {
                this.member_nick = member_nick;
            }

            public int getFinish_member_id() {
                return finish_member_id;
            }

            public void setFinish_member_id(int finish_member_id) {
                this.finish_member_id = finish_member_id;
            }

            public String getStudy_tasks_child_record_desc() {
                return study_tasks_child_record_desc;
            }

            public void setStudy_tasks_child_record_desc(String study_tasks_child_record_desc) {
                this.study_tasks_child_record_desc = study_tasks_child_record_desc;
            }

            public String getMember_head() {
                return member_head;
            }

            public void setMember_head(String member_head) {
                this.member_head = member_head;
            }

            public String getChild_name() {
                return child_name;
            }

            public void setChild_name(String child_name) {
                this.child_name = child_name;
            }

            public String getInstitution_name() {
                return institution_name;
            }

            public void setInstitution_name(String institution_name) {
                this.institution_name = institution_name;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }


            public String getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(String finish_time) {
                this.finish_time = finish_time;
            }

            public List<AlbumListBean> getAlbum_list() {
                return album_list;
            }

            public void setAlbum_list(List<AlbumListBean> album_list) {
                this.album_list = album_list;
            }

            /**
             * One file attached to a record, held as a path string and a type string; nothing here
             * checks the type or whether the path points anywhere.
             */
            public static class AlbumListBean {

                private String file_path;
                private String file_type;

                public String getFile_path() {
                    return file_path;
                }

                public void setFile_path(String file_path) {
                    this.file_path = file_path;
                }

                public String getFile_type() {
                    return file_type;
                }

                public void setFile_type(String file_type) {
                    this.file_type = file_type;
                }
            }
        }
    }
}
