package com.example.unique.classification.model;

import java.io.Serializable;
import java.util.List;

/**
 * The classification service's answer: code 200 with the items, else a message.
 */
public class ResultBody {
    public int code;
    public String msg;
    public List<Rubbish> newslist;

    public static class Rubbish implements Serializable {
        public String name;
        /**
         * An index into type_names and type_texts; it must be below their length.
         */
        public int type;
    }
}
