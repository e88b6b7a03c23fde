/*
 * Builds one sample of a free run and persists it through Sugar ORM, under the table named
 * FreeRunRecordV2. The full constructor copies position, timing, steps and mileage strings, then
 * derives three display values: s from mileage and time, pace from average speed via
 * getFormatedTimeHMS, and date from the current clock. The no-arg constructor leaves those derived
 * fields unset, with ThisRunMileage at "0.00".
 */
package com.telvovel.android.entity.run.group;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

@Table(name = "FreeRunRecordV2")
public class FreeRunRecordV2 extends SugarRecord {


    /**
     * Receives the int s constructor argument; zero means s is stored as "0" instead of being
     * computed.
     */
    public int t;
    public double w;                    //纬度
    public double j;                  //经度
    public String s;             //速度
    public double Speed;             //原始速度
    public int steps;                                       //步数
    public String ThisRunMileage ="0.00";                         //本次跑步里程
    public String NeedMileage;                        //还需跑步里程
    public long time;                         //此次运动时长
    public String UnitId;        //记录id
    public long projectid;                    //项目id
    public String singleMoney;
    public String date;    //当前系统时间
    public String pace;//配速
    /**
     * Instance field initialised before the constructor body runs, so it is ready when date is
     * formatted.
     */
    SimpleDateFormat SimpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public FreeRunRecordV2() {
    }

    public FreeRunRecordV2( double w, double j, double averageSpeed, int s, long time, int   steps, long projectid,  String ThisRunMileage, String recordId, String needMileage, String singleMoney) {
        this.UnitId = recordId;
        this.ThisRunMileage = ThisRunMileage;
        this.projectid = projectid;
        this.time = time;
        this.t = s;
        this.Speed = averageSpeed;
        this.w = w;
        this.j = j;
        this.steps = steps;
        this.NeedMileage = needMileage;
        this.singleMoney = singleMoney;
        // Zero skips the division; otherwise ThisRunMileage must parse as a double or parseDouble
        // throws. Example: "1.50" with time 600 gives 1500 / 600.0 = 2.50.
        if (t == 0){
            this.s = String.valueOf(0);
        }else {
            DecimalFormat df = new DecimalFormat( "######0.00" ) ;
            this.s =  df.format((Double.parseDouble(ThisRunMileage)*1000)/(time*1f));
        }
        if (averageSpeed==0){
            this.pace = "0'00\"";
        }else {
            // 1000 / averageSpeed is truncated to whole seconds; averageSpeed 4 gives 250, shown
            // as 04'10".
            this.pace = getFormatedTimeHMS((long) (1000/averageSpeed));
        }
        this.date = SimpleDateFormat.format( System.currentTimeMillis());
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds, padding each to two digits; hours
     * appear only when above zero. Example: 3725 gives 1 h, 2 min, 5 s, so 01'02'05"; 125 gives
     * 02'05".
     */
    protected  String getFormatedTimeHMS(long time){//时分秒
        String formatedTimeHMS = null;
        long hours = time / 3600 ;
        time = time - hours *3600;
        long minutes = time / 60;
        time = time -  minutes*60;
        long second=time;

        if(hours > 0){
            formatedTimeHMS = String.format("%02d", hours)+
                    "'" + String.format("%02d", minutes) + "'"
                    + String.format("%02d", second)+"\"";
        }else{
            formatedTimeHMS = String.format("%02d", minutes) + "'" + String.format("%02d", second)+"\"";
        }
        return formatedTimeHMS;

    }



    /**
     * Prefixes the text with RunRecord and leaves out date.
     */
    @Override
    public String toString() {
        return "RunRecord{" +
                "j=" + j +
                ", w=" + w +
                ", s='" + s + '\'' +
                ", t=" + t +
                ", steps=" + steps +
                ", projectid=" + projectid +
                ", time=" + time +
                ", ThisRunMileage='" + ThisRunMileage + '\'' +
                ", UnitId='" + UnitId + '\'' +
                ", NeedMileage='" + NeedMileage + '\'' +
                ", pace='" + pace + '\'' +
                ", Speed=" + Speed +
                ", singleMoney='" + singleMoney + '\'' +
                '}';
    }
}
