/*
 * Holds one audio file entry for a selectable list: the file name, its path and a checked flag,
 * each set in the constructor and replaceable through a setter.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import java.io.Serializable;

public class AudioFileList implements Serializable {
    private String FileName;
    private String Filepath;
    /**
     * Selection flag for this entry; setCheck flips it in place, so the list object itself carries
     * which files are chosen.
     */
    private boolean isCheck;

    public AudioFileList(String fileName, String filepath, boolean isCheck) {
        FileName = fileName;
        Filepath = filepath;
        this.isCheck = isCheck;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilepath() {
        return Filepath;
    }

    public void setFilepath(String filepath) {
        Filepath = filepath;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
