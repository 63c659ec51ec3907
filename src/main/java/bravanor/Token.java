/*
 * Pairs a value with a presence bit, so an empty token differs from one holding null. getValue
 * throws TokenNotPresentException until the value constructor or updateToken sets the bit.
 */
package bravanor;

import java.io.Serializable;

public class Token implements Serializable{

    Object value=null;
    boolean presenceBit=false;
    
    /**
     * The copy shares the same value object and is always marked present, even when this token was
     * empty.
     */
    public Token mdfClone(){
        Token t=new Token();
        t.updateToken(value);
        return t;
    }
    
    public String toString(){
        if (value==null)
            return "<null,"+presenceBit+">";
        else
            return "<"+value.toString()+","+presenceBit+">";
    }
    
    public Token(Object value) {
        this.value = value;
        this.presenceBit=true;
    }
    
    public Token() {
        this.value = null;
        this.presenceBit=false;
    }

    
    
    public void updateToken(Object w){
        this.value = w;
        this.presenceBit=true;
    }
    
    public Object getValue() throws TokenNotPresentException{
        if (presenceBit)
            return value;
        else
            throw new TokenNotPresentException();
    }
    
    
}
