/*
 * Holds one dictionary row (its id, word, meaning and whether a user added it) in plain fields set
 * and read through accessors; DBManager queries return lists of it, and the tests compare its word
 * and meaning text.
 */
package com.tortafen.sweden;

import java.io.Serializable;

/**
 * One dictionary row. Serializable so RecyclerAdapter can pass it to DetailActivity in an intent.
 */
public class Word implements Serializable {
    private int id;
    private String word;
    private String meaning;
    private boolean userAdded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public void setUserAdded(boolean userAdded) {
        this.userAdded = userAdded;
    }
}
