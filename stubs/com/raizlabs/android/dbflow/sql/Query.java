// Stand-in for DBFlow's Query (com.github.Raizlabs.DBFlow, not served): something that prints as SQL.
package com.raizlabs.android.dbflow.sql;

public interface Query {
    String getQuery();
}
