/*
 * Carries only the new challenge id. It reads 0 if Data is present without the id, and getData()
 * returns null if Data is absent.
 */
package com.telvovel.android.entity;

/**
 * Answer of CHALLENGE_CREATE: the id of the new, still unpaid challenge.
 */
public class ChallengeCreate extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int ChallengeId;

        public int getChallengeId() {
            return ChallengeId;
        }

        public void setChallengeId(int ChallengeId) {
            this.ChallengeId = ChallengeId;
        }
    }
}
