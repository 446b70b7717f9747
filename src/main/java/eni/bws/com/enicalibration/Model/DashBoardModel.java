/*
 * Holds one dashboard card: the Details and Image strings that DashBoardActivity.parseRow copies
 * from each reply object.
 */
package eni.bws.com.enicalibration.Model;

public class DashBoardModel {
    private String details;
    private String image;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
