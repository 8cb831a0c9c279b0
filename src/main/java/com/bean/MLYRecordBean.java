/*
 * Bundles an int err, a String msg, an untyped act and a DataBean payload, where the payload pairs
 * a list of TypesBean entries with a list of ListBean records. Every member is a plain field with
 * a getter and setter and no logic, so values pass through exactly as set. Unset references stay
 * null and unset numbers stay 0.
 */
package com.bean;

import java.util.List;

public class MLYRecordBean {

    private int err;
    private String msg;
    /**
     * Typed as Object, so readers must check the runtime type before casting; nothing here limits
     * what is stored.
     */
    private Object act;
    private DataBean data;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getAct() {
        return act;
    }

    public void setAct(Object act) {
        this.act = act;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TypesBean> Types;
        /**
         * A field named List does not stop List being used as a type here. In an expression such
         * as List.of(...) inside DataBean, though, the name resolves to this field, so write
         * java.util.List there.
         */
        private List<ListBean> List;

        public List<TypesBean> getTypes() {
            return Types;
        }

        public void setTypes(List<TypesBean> Types) {
            this.Types = Types;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class TypesBean {

            private String Name;
            private int Type;
            private boolean IsSelected;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            /**
             * The getter for IsSelected is spelled isIsSelected, so callers and any code that
             * finds it by name must use that spelling.
             */
            public boolean isIsSelected() {
                return IsSelected;
            }

            public void setIsSelected(boolean IsSelected) {
                this.IsSelected = IsSelected;
            }
        }

        public static class ListBean {

            private int Type;
            private String TypeDesp;
            private String OptAmt;
            private String OptTime;
            private String StateDesp;

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTypeDesp() {
                return TypeDesp;
            }

            public void setTypeDesp(String TypeDesp) {
                this.TypeDesp = TypeDesp;
            }

            public String getOptAmt() {
                return OptAmt;
            }

            public void setOptAmt(String OptAmt) {
                this.OptAmt = OptAmt;
            }

            public String getOptTime() {
                return OptTime;
            }

            public void setOptTime(String OptTime) {
                this.OptTime = OptTime;
            }

            public String getStateDesp() {
                return StateDesp;
            }

            public void setStateDesp(String StateDesp) {
                this.StateDesp = StateDesp;
            }
        }
    }
}
