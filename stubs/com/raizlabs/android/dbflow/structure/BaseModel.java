// Stand-in for DBFlow's BaseModel (com.github.Raizlabs.DBFlow, not served): the base of the app's row
// models; the code keeps them as plain field holders and calls none of DBFlow's save or load methods.
package com.raizlabs.android.dbflow.structure;

public abstract class BaseModel {
}
