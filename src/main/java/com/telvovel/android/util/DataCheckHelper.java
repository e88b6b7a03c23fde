/*
 * Cuts a list of run records into segments of at least 0.1 in mileage. Each segment gets its
 * distance, elapsed time, speed and step count, plus whether a sensor exists. The three list
 * walkers follow the same pattern. get and free return the segments as DataCheck JSON, and freeV2
 * returns them as a list of DataCheckV2. The projectid overload loads its records from storage
 * first. All mileage values are strings, and fromat parses them before any arithmetic.
 */
package com.telvovel.android.util;

import com.google.gson.Gson;
import com.telvovel.android.entity.run.DataCheck;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.group.DataCheckV2;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter T is used only by the getOriginalData cache. Each other method declares its
 * own bound.
 */
public class DataCheckHelper<T extends RunRecord> {

    /**
     * There is one shared instance, created on first use. It is reached only through getInstance
     * because the constructor is private.
     */
    private static DataCheckHelper dataCheckHelper;
    public static DataCheckHelper getInstance(){
        if (dataCheckHelper == null)
            dataCheckHelper = new DataCheckHelper();
        return dataCheckHelper;
    }

    private boolean isExistSensor = true;
    /**
     * The sensor flag is read once here. Every later segment reuses that value, even if sensor
     * availability changes.
     */
    private DataCheckHelper(){
        this.isExistSensor = SensorHelper.isExistSensor();
    }

    /**
     * Filled on the first call to getOriginalData and never reset. A later call with a different
     * class still returns this first list.
     */
    private List<T> originalDataList = null;
    public List<T> getOriginalData(Class<T> clazz)
    {
        if(originalDataList == null) {
            originalDataList = RunRecord.listAll(clazz);
        }
        return originalDataList;
    }

    /**
     * Computes speed as mileage difference over time difference. The distance is formatted and
     * re-parsed before dividing, and the quotient is formatted again. For example, going from 1.5
     * to 2.0 over time 100 to 200 divides 0.5 by 100.
     */
    private <T extends RunRecord> String getSpeed(T last, T current)
    {
        double distance = fromat(current.ThisRunMileage)-fromat(last.ThisRunMileage);
        long time = current.time - last.time;
        // Equal timestamps yield the string "0" instead of a division by zero.
        return time == 0 ? "0" : StringUtils.decimalFormat(fromat(StringUtils.decimalFormat(distance)) / time);
    }

    private <T extends FreeRunRecord> String getFreeSpeed(T last, T current)
    {
        double distance = fromat(current.ThisRunMileage)-fromat(last.ThisRunMileage);
        long time = current.time - last.time;
        return time == 0 ? "0" : StringUtils.decimalFormat(fromat(StringUtils.decimalFormat(distance)) / time);
    }

    /**
     * Same calculation as getSpeed, overloaded for the V2 record type.
     */
    private <T extends FreeRunRecordV2> String getFreeSpeed(T last, T current)
    {
        double distance = fromat(current.ThisRunMileage)-fromat(last.ThisRunMileage);
        long time = current.time - last.time;
        return time == 0 ? "0" : StringUtils.decimalFormat(fromat(StringUtils.decimalFormat(distance)) / time);
    }

    public <T extends RunRecord> String get(List<RunRecord> list)
    {
        DataCheck dataCheck = new DataCheck();
        // An empty input still produces one default item, so the JSON is never an empty Items
        // array.
        if(list.size() == 0)
        {
            DataCheck.Items items = new DataCheck.Items();
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }

        RunRecord end = null;
        // A fresh record serves as the first baseline. The first segment is therefore measured
        // from that record's default mileage, time and steps.
        RunRecord start = new RunRecord();
        int index = -1;
        // The baseline stays fixed until the mileage since it reaches 0.1. For example, with start
        // at 1.00 and records at 1.05, 1.12 and 1.20, the segment closes at 1.12 with distance
        // 0.12. The record at 1.20 is only 0.08 past the new baseline, so it stays open.
        for(int i=0;i<list.size();i++)
        {
            end = list.get(i);
            double distance = fromat(end.ThisRunMileage)-fromat(start.ThisRunMileage);
            long time = end.time - start.time;
            int step = end.steps - start.steps;
            String speed = getSpeed(start,end);
            // Records that do not reach the 0.1 threshold only update end. Their time and steps
            // are absorbed into the next segment that closes.
            if (distance >= 0.1) {
                distance = fromat(StringUtils.decimalFormat(distance));
                DataCheck.Items items = new DataCheck.Items(distance,time,speed,step,isExistSensor);
                dataCheck.Items.add(items);
                index = i;
                start = end;
            }
        }
        // No segment reached 0.1. One item is emitted using end's absolute mileage, time and steps
        // rather than differences. Because the list is non-empty, end is the last record.
        if(index == -1)
        {
            String speed = getSpeed(start,end);
            DataCheck.Items items = new DataCheck.Items(fromat(end.ThisRunMileage),end.time,speed,end.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
        else
        {
            // Emits the remaining tail from the last segment boundary to the final record. The
            // tail can be shorter than 0.1.
            RunRecord lastRecord = list.get(list.size() - 1);
            String distanceStr = StringUtils.decimalFormat(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage));
            // If the final record itself closed a segment, start equals it and the difference is
            // exactly zero, so no duplicate tail is added.
            if(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage) == 0.0)
            {
                return new Gson().toJson(dataCheck);
            }
            String speed = getSpeed(start,lastRecord);
            DataCheck.Items items = new DataCheck.Items(fromat(distanceStr),lastRecord.time-start.time,speed,lastRecord.steps-start.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
    }

    /**
     * Same segmentation as get, applied to FreeRunRecord.
     */
    public <T extends FreeRunRecord> String free(List<FreeRunRecord> list)
    {
        DataCheck dataCheck = new DataCheck();
        if(list.size() == 0)
        {
            DataCheck.Items items = new DataCheck.Items();
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }

        FreeRunRecord end = null;
        FreeRunRecord start = new FreeRunRecord();
        int index = -1;
        for(int i=0;i<list.size();i++)
        {
            end = list.get(i);
            double distance = fromat(end.ThisRunMileage)-fromat(start.ThisRunMileage);
            long time = end.time - start.time;
            int step = end.steps - start.steps;
            String speed = getFreeSpeed(start,end);
            if (distance >= 0.1) {
                distance = fromat(StringUtils.decimalFormat(distance));
                DataCheck.Items items = new DataCheck.Items(distance,time,speed,step,isExistSensor);
                dataCheck.Items.add(items);
                index = i;
                start = end;
            }
        }
        if(index == -1)
        {
            String speed = getFreeSpeed(start,end);
            DataCheck.Items items = new DataCheck.Items(fromat(end.ThisRunMileage),end.time,speed,end.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
        else
        {
            FreeRunRecord lastRecord = list.get(list.size() - 1);
            String distanceStr = StringUtils.decimalFormat(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage));
            if(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage) == 0.0)
            {
                return new Gson().toJson(dataCheck);
            }
            String speed = getFreeSpeed(start,lastRecord);
            DataCheck.Items items = new DataCheck.Items(fromat(distanceStr),lastRecord.time-start.time,speed,lastRecord.steps-start.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
    }

    /**
     * Same segmentation as free, but it returns DataCheckV2 objects directly instead of JSON.
     */
    public <T extends FreeRunRecordV2> List<DataCheckV2> freeV2(List<FreeRunRecordV2> list)
    {
        List<DataCheckV2> dataCheckList = new ArrayList();
        // Unlike the JSON variants, an empty input gives an empty list with no default entry.
        if(list.size() == 0)
        {
            return dataCheckList;
        }

        FreeRunRecordV2 end = null;
        FreeRunRecordV2 start = new FreeRunRecordV2();
        int index = -1;
        for(int i=0;i<list.size();i++)
        {
            end = list.get(i);
            double distance = fromat(end.ThisRunMileage)-fromat(start.ThisRunMileage);
            long time = end.time - start.time;
            int step = end.steps - start.steps;
            String speed = getFreeSpeed(start,end);
            if (distance >= 0.1) {
                distance = fromat(StringUtils.decimalFormat(distance));
                // The formatted speed string is parsed back to a double. A "0" from equal
                // timestamps becomes 0.0.
                DataCheckV2 dataCheckV2 = new DataCheckV2(distance,time, Double.parseDouble(speed),step,isExistSensor);
                dataCheckList.add(dataCheckV2);
                index = i;
                start = end;
            }
        }
        if(index == -1)
        {
            String speed = getFreeSpeed(start,end);
            DataCheckV2 dataCheckV2 = new DataCheckV2(fromat(end.ThisRunMileage),end.time, Double.parseDouble(speed),end.steps,isExistSensor);
            dataCheckList.add(dataCheckV2);
            return dataCheckList;
        }
        else
        {
            FreeRunRecordV2 lastRecord = list.get(list.size() - 1);
            String distanceStr = StringUtils.decimalFormat(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage));
            if(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage) == 0.0)
            {
                return dataCheckList;
            }
            String speed = getFreeSpeed(start,lastRecord);
            DataCheckV2 dataCheckV2 = new DataCheckV2(fromat(distanceStr),lastRecord.time-start.time, Double.parseDouble(speed),lastRecord.steps-start.steps,isExistSensor);
            dataCheckList.add(dataCheckV2);
            return dataCheckList;
        }
    }

    /**
     * Loads every record of the given type whose projectid matches, then segments them like get.
     */
    public <T extends RunRecord> String get(Class<T> clazz,long projectid)
    {
        DataCheck dataCheck = new DataCheck();

        // The id is concatenated into a string to serve as the query argument. The list is
        // processed in the order the query returns it.
        List<T> list = RunRecord.find(clazz, "projectid=?" , "" + projectid);
        if(list.size() == 0)
        {
            DataCheck.Items items = new DataCheck.Items();
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }

        RunRecord end = null;
        RunRecord start = null;
        try {
            // The baseline is a new instance of the concrete record class, so the first segment
            // starts from that class's default values. The end instance is replaced on the first
            // loop pass.
            end = clazz.newInstance();
            start = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int index = -1;
        for(int i=0;i<list.size();i++)
        {
            end = list.get(i);
            double distance = fromat(end.ThisRunMileage)-fromat(start.ThisRunMileage);
            long time = end.time - start.time;
            int step = end.steps - start.steps;
            // Inside the loop, speed is the stored Speed of the closing record, not a value
            // computed over the segment. The no-segment and tail cases below still compute it with
            // getSpeed.
            String speed = String.valueOf(end.Speed);
            if (distance >= 0.1) {
                distance = fromat(StringUtils.decimalFormat(distance));
                DataCheck.Items items = new DataCheck.Items(distance,time,speed,step,isExistSensor);
                dataCheck.Items.add(items);
                index = i;
                start = end;
            }
        }
        if(index == -1)
        {
            String speed = getSpeed(start,end);
            DataCheck.Items items = new DataCheck.Items(fromat(end.ThisRunMileage),end.time,speed,end.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
        else
        {
            RunRecord lastRecord = list.get(list.size() - 1);
            String distanceStr = StringUtils.decimalFormat(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage));
            if(fromat(lastRecord.ThisRunMileage)-fromat(start.ThisRunMileage) == 0.0)
            {
                return new Gson().toJson(dataCheck);
            }
            String speed = getSpeed(start,lastRecord);
            DataCheck.Items items = new DataCheck.Items(fromat(distanceStr),lastRecord.time-start.time,speed,lastRecord.steps-start.steps,isExistSensor);
            dataCheck.Items.add(items);
            return new Gson().toJson(dataCheck);
        }
    }

    /**
     * Parses a mileage string. Double.parseDouble throws NumberFormatException for text that is
     * not a number, and NullPointerException for null.
     */
    private double fromat(String s){
        return Double.parseDouble(s);
    }
}
