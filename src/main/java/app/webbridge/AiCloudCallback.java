/*
 * Callback through which a caller requests the cloud-service purchase flow.
 */
package app.webbridge;

/**
 * 购买云服务
 */
public interface AiCloudCallback {

    void gotoCloudBuy();

}
