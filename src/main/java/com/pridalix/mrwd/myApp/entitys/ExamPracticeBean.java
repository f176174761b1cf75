/*
 * Describes an exam or practice entry that can hold child entries of the same type, so the entries
 * form a tree through children. The class is Parcelable: writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Both methods recurse into children, so one parcel carries the whole subtree.
 */
package com.pridalix.mrwd.myApp.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamPracticeBean implements Parcelable {

    private String examId;
    private String parentExamId;
    private String title;
    private int type;
    private int sort;
    private int dateDay;
    private String topicId;
    /**
     * Child entries of the same type; both parcel methods walk this list, so nesting depth is
     * limited only by the data.
     */
    private List<ExamPracticeBean> children;
    /**
     * total is a String here, while examMinutes is an int.
     */
    private String total;
    private int examMinutes;

    /**
     * The only constructor reads a Parcel. The reads must follow writeToParcel field for field.
     * Swapping two reads of the same kind, such as sort and dateDay, silently exchanges their
     * values, and a mismatch in kind misreads every later field.
     */
    protected ExamPracticeBean(Parcel in) {
        examId = in.readString();
        parentExamId = in.readString();
        title = in.readString();
        type = in.readInt();
        sort = in.readInt();
        dateDay = in.readInt();
        topicId = in.readString();
        // Rebuilds each child through CREATOR, and so through this same constructor. A null list
        // written by writeTypedList comes back as null rather than as an empty list.
        children = in.createTypedArrayList(ExamPracticeBean.CREATOR);
        total = in.readString();
        examMinutes = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel, and newArray
     * allocates typed arrays of the requested size.
     */
    public static final Creator<ExamPracticeBean> CREATOR = new Creator<ExamPracticeBean>() {
        @Override
        public ExamPracticeBean createFromParcel(Parcel in) {
            return new ExamPracticeBean(in);
        }

        @Override
        public ExamPracticeBean[] newArray(int size) {
            return new ExamPracticeBean[size];
        }
    };

    public void setExamId(String examId) {
        this.examId = examId;
    }
    public String getExamId() {
        return examId;
    }

    public void setParentExamId(String parentExamId) {
        this.parentExamId = parentExamId;
    }
    public String getParentExamId() {
        return parentExamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    public int getSort() {
        return sort;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
    }
    public int getDateDay() {
        return dateDay;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    public String getTopicId() {
        return topicId;
    }

    public void setChildren(List<ExamPracticeBean> children) {
        this.children = children;
    }
    public List<ExamPracticeBean> getChildren() {
        return children;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getExamMinutes() {
        return examMinutes;
    }

    public void setExamMinutes(int examMinutes) {
        this.examMinutes = examMinutes;
    }

    /**
     * 实现序列化接口Parcelable
     */
    @Override
    public int describeContents() {
        // 0 means none of the flattened fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(examId);
        parcel.writeString(parentExamId);
        parcel.writeString(title);
        parcel.writeInt(type);
        parcel.writeInt(sort);
        parcel.writeInt(dateDay);
        parcel.writeString(topicId);
        // Each child writes itself through writeToParcel, recursing down the tree in the order
        // that createTypedArrayList expects.
        parcel.writeTypedList(children);
        parcel.writeString(total);
        parcel.writeInt(examMinutes);
    }
}
