/*
 * Event that carries a start date and an end date in final fields.
 */
package com.draledor.travel.core.event;

import java.util.Date;

public class DateRangeEvent {

    public final Date startDate;
    public final Date endDate;

    public DateRangeEvent(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
