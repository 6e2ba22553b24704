/*
 * Carries what the person picker needs from the screen that opens it: the people offered, the
 * title and subtitle, and the listener that receives either the chosen people through OnFinished
 * or a cancel call.
 */
package com.global.imac.global360.data.model.viewmodel;

import androidx.lifecycle.ViewModel;

import com.global.imac.global360.data.model.dataclasses.Person;

import java.util.ArrayList;
import java.util.List;

/** What the person picker offers, its texts, and who hears the people chosen. */
public class SelectPersonsViewModel extends ViewModel {

    public interface OnFinishListener {
        void OnFinished(List<Person> personSelected);

        void cancel();
    }

    private List<Person> persons = new ArrayList<>();
    private String title;
    private String subtitle;
    private OnFinishListener onFinishListener;

    public List<Person> getPersons() {
        return persons;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it show
     * through getPersons.
     */
    public void setPersons(List<Person> persons) {
        this.persons = persons;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }
}
