// Part of the stand-in for LitePal (see LitePal in this folder): a query by LitePal.where's conditions.
package org.litepal;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.query(modelClass, Tables.where(conditions), Tables.args(conditions));
    }
}
