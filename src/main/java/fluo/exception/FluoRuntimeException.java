package fluo.exception;

public class FluoRuntimeException extends RuntimeException {
  private String code;

  /**
   * Leaves both code and message null.
   */
  public FluoRuntimeException(){
    super();
  }
  public FluoRuntimeException(String code,String message){
    super(message);
    this.code = code;
  }
}
