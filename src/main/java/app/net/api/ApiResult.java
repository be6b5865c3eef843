package app.net.api;

import java.util.ArrayList;
import java.util.List;

/** One page of a paged list: the items and the total count over all pages. */
public class ApiResult<T> {
    public List<T> list = new ArrayList<>();
    public int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
