/*
 * Maps the user's productivity answer: a success flag and message plus two nested blocks, the
 * working day's times as strings and the numeric productivity figures. isFailure is the negation
 * of success.
 */
package com.global.imac.global360.data.model.dataclasses.responses.home.work;

import lombok.Data;

/** The user's working day and productivity figures. */
@Data
public class ProductivityResponse {
    private boolean success;
    private String mensaje;
    private WorkingDay workingDay;
    private Productivity productivity;

    /**
     * This returns the opposite of success, so a response whose success is false reports failure.
     */
    public boolean isFailure() {
        return !success;
    }

    @Data
    public static class WorkingDay {
        private String hourStartWork;
        private String hourEndWork;
        private String dateStartWork;
    }

    @Data
    public static class Productivity {
        /**
         * The figures are wrapper types, so a figure the server omits stays null rather than zero,
         * and unboxing it into a primitive throws.
         */
        private Double productivityPercentage;
        private Integer delays;
        private Double workingHours;
        private Integer daysWorks;
        private Integer faults;
    }
}
