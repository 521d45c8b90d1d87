/*
 * Generic mutable holder for an int type, an int level and a data value of type T, reachable
 * through public fields as well as getters and setters.
 */
package app.track;

public class Payload<T>{

    public int type;
    public int level;
    public T data;

    /**
     * Unset fields keep Java defaults here and in the other constructors: level 0, data null.
     */
    public Payload(int type){
        this.type = type;
    }

    public Payload(int type,int level){
        this.type = type;
        this.level = level;
    }

    public Payload(int type,T t){
        this.type = type;
        this.data = t;
    }

    public T getData() {
        return data;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }
}
