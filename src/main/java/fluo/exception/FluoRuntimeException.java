package fluo.exception;

public class FluoRuntimeException extends RuntimeException {
  private String code;

  public FluoRuntimeException(){
    super();
  }
  /**
   * The no-argument constructor leaves both code and message null.
   */
  public FluoRuntimeException(String code,String message){
    super(message);
    this.code = code;
  }
}
