/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telvovel.android.entity.run;

class StepRunDataEntity {

}
