/*
 * Lists five registration fields. Each carries a fixed encoded key string, stored by the
 * constructor in the public encodedKey field.
 */
package solvato;

public enum RegistrationField {

	PURCHASE_ID ("LHl1xhBHVHK0DbLrQ0558A=="),
	REGNAME ("/Cs4Va5018a0fLlnQUwBTg=="),
	USER_EMAIL ("glY2PHp8BP4="),
    CUSTOMER_ID ("hmBFMAjXeekNOF9EU3Oaiw=="),
    QUANTITY ("ZPxhmOn+rUUBx16WTZTayA==");

    public String encodedKey;
	
	private RegistrationField (String theKey) {
        this.encodedKey = theKey;
    }
	
	private static RegistrationField fromName (String name) {
	    return RegistrationField.valueOf(RegistrationField.class, name);
	}

	private static RegistrationField[] copyValues() {
        return values().clone();
    }
}
