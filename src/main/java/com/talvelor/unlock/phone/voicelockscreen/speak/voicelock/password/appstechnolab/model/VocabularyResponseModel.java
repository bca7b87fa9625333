/*
 * Gson target for a vocabulary reply with three layers. The top level has a status code, a message
 * and a list of groups. Each VocabDataModel group has an id, a Hindi and an English title, and its
 * own list of word pairs. Each VocabilityDataModel pair has an id, a v_id and a word in each
 * language. The classes only store what Gson fills in.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VocabularyResponseModel implements Serializable
{

    /**
     * A boxed Integer that is null when the status key is missing, so compare it with a null check
     * or equals rather than by unboxing.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The top-level list stays null when data is absent from the JSON.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<VocabDataModel> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<VocabDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<VocabDataModel> data) {
        this.data = data;
    }


    /**
     * A non-static inner class: an instance created with new needs an enclosing
     * VocabularyResponseModel. Java serialization of it also writes that enclosing object, which
     * works only because the outer class is Serializable too.
     */
    public class VocabDataModel implements Serializable
    {

        @SerializedName("title_hindi")
        @Expose
        private String titleHindi;
        @SerializedName("title_eng")
        @Expose
        private String titleEng;
        /**
         * The nested word list is null when vocability_data is missing, so each group needs its
         * own null check before iterating.
         */
        @SerializedName("vocability_data")
        @Expose
        private ArrayList<VocabilityDataModel> vocabilityData = null;
        @SerializedName("id")
        @Expose
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitleHindi() {
            return titleHindi;
        }

        public void setTitleHindi(String titleHindi) {
            this.titleHindi = titleHindi;
        }

        public String getTitleEng() {
            return titleEng;
        }

        public void setTitleEng(String titleEng) {
            this.titleEng = titleEng;
        }

        public ArrayList<VocabilityDataModel> getVocabilityData() {
            return vocabilityData;
        }

        public void setVocabilityData(ArrayList<VocabilityDataModel> vocabilityData) {
            this.vocabilityData = vocabilityData;
        }

    }


    /**
     * Also a non-static inner class, with the same enclosing-instance rules as VocabDataModel when
     * built by hand or serialized.
     */
    public class VocabilityDataModel implements Serializable
    {

        @SerializedName("word_hindi")
        @Expose
        private String wordHindi;
        /**
         * v_id and id map to two separate JSON keys and are kept as two boxed Integers, either of
         * which may be null.
         */
        @SerializedName("v_id")
        @Expose
        private Integer vId;
        @SerializedName("word_eng")
        @Expose
        private String wordEng;
        @SerializedName("id")
        @Expose
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getVId() {
            return vId;
        }

        public void setVId(Integer vId) {
            this.vId = vId;
        }

        public String getWordHindi() {
            return wordHindi;
        }

        public void setWordHindi(String wordHindi) {
            this.wordHindi = wordHindi;
        }

        public String getWordEng() {
            return wordEng;
        }

        public void setWordEng(String wordEng) {
            this.wordEng = wordEng;
        }

    }

}
