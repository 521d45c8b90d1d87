package com.evlevio.smarthome.viewer.constant;

import java.util.ArrayList;

public class EventGroup {

    /**
     * Each call builds a new mutable list, so callers may modify it without affecting other
     * callers; the codes are listed unordered and unexplained, so membership is what matters.
     */
    public static ArrayList<Integer> getEventTypeList() {
        ArrayList<Integer> supportEventList = new ArrayList<>();
        supportEventList.add(200002);
        supportEventList.add(200003);
        supportEventList.add(100000);
        supportEventList.add(100021);
        supportEventList.add(100010);
        supportEventList.add(100011);
        supportEventList.add(100001);
        supportEventList.add(701);
        supportEventList.add(101);
        supportEventList.add(201);
        supportEventList.add(301);
        supportEventList.add(100002);
        supportEventList.add(3400);
        supportEventList.add(3401);
        supportEventList.add(100020);
        supportEventList.add(103701);
        supportEventList.add(103700);
        supportEventList.add(109300);
        supportEventList.add(109301);
        supportEventList.add(109302);
        supportEventList.add(108300);
        supportEventList.add(100400);
        supportEventList.add(102900);
        supportEventList.add(109600);
        supportEventList.add(109700);
        supportEventList.add(110900);
        supportEventList.add(107000);
        supportEventList.add(107001);
        return supportEventList;
    }

    //优先级高的事件
    public static ArrayList<Integer> getHighPriorityEventList() {
        // Overlaps the other lists on purpose or not: 103700, 701, 101, 201 and 301 also appear in
        // the supported list, so a code can be both high priority and supported.
        ArrayList<Integer> supportEventList = new ArrayList<>();
        supportEventList.add(100100);
        supportEventList.add(101500);
        supportEventList.add(101600);
        supportEventList.add(101201);
        supportEventList.add(103401);
        supportEventList.add(103700);
        supportEventList.add(801);
        supportEventList.add(901);
        supportEventList.add(301);
        supportEventList.add(201);
        supportEventList.add(101);
        supportEventList.add(701);
        return supportEventList;
    }

    //需要用户提醒的事件列表
    public static ArrayList<Integer> getStrongReminderEventList() {
        // Contains 102, which is absent from the supported list, so a reminder check alone does
        // not imply the event is supported.
        ArrayList<Integer> strongReminderEventList = new ArrayList<>();
        strongReminderEventList.add(100000);
        strongReminderEventList.add(100010);
        strongReminderEventList.add(100001);
        strongReminderEventList.add(701);
        strongReminderEventList.add(101);
        strongReminderEventList.add(102);
        strongReminderEventList.add(201);
        strongReminderEventList.add(301);
        strongReminderEventList.add(100002);
        strongReminderEventList.add(3400);
        strongReminderEventList.add(100020);
        strongReminderEventList.add(108300);
        strongReminderEventList.add(100400);
        strongReminderEventList.add(102900);
        return strongReminderEventList;
    }
}
