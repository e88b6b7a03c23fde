/*
 * The run info nests in Data. Unlike most answers here, every field has a setter, so client code
 * can build or change one as well as parse it.
 */
package com.telvovel.android.entity;

/**
 * Answer of CHALLENGE_START: the target and money of today's challenge run and the map id the run
 * is recorded under.
 */
public class ChallengeRunInfo extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int ChallengeId;
        /**
         * Separate from ChallengeId; both are 0 when missing from the answer, since they are
         * primitive ints.
         */
        private int ChallengeMapId;
        /**
         * Parsed as doubles, so fractional targets and amounts keep their decimals.
         */
        private double TargetMileage;
        private double ChallengeMoney;

        public int getChallengeId() {
            return ChallengeId;
        }

        public void setChallengeId(int ChallengeId) {
            this.ChallengeId = ChallengeId;
        }

        public int getChallengeMapId() {
            return ChallengeMapId;
        }

        public void setChallengeMapId(int ChallengeMapId) {
            this.ChallengeMapId = ChallengeMapId;
        }

        public double getTargetMileage() {
            return TargetMileage;
        }

        public void setTargetMileage(double TargetMileage) {
            this.TargetMileage = TargetMileage;
        }

        public double getChallengeMoney() {
            return ChallengeMoney;
        }

        public void setChallengeMoney(double ChallengeMoney) {
            this.ChallengeMoney = ChallengeMoney;
        }
    }
}
